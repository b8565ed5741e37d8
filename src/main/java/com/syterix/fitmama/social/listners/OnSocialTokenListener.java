/*
 * Receives login data from a network handler; the Facebook handler passes null on failure.
 */
package com.syterix.fitmama.social.listners;

import com.syterix.fitmama.social.core.SocialNetworksData;

public interface OnSocialTokenListener<E extends SocialNetworksData> {
    void handle(E data);
}
