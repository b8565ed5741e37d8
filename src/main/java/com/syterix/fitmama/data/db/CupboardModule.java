/*
 * Provides a single Cupboard that honours entity annotations and also makes it the default that
 * CupboardFactory hands out process-wide.
 */
package com.syterix.fitmama.data.db;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.CupboardFactory;

@Module(
        library = true
)
public class CupboardModule {
  @Provides @Singleton
  Cupboard provideCupboard() {
    Cupboard cupboard = new CupboardBuilder().useAnnotations().build();
    CupboardFactory.setCupboard(cupboard);
    return cupboard;
  }
}
