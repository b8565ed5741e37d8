/*
 * Defines the details screen: it carries two HTML fragments and hands them, with the saved view
 * state, to a per-screen Dagger module. A singleton presenter then serves them to DetailsView,
 * wrapped in a style block. getDaggerModule builds a Module from the screen's fields, and the
 * module exposes them under the BM_INSTRUCTIONS and BM_RIGHTWRONG names. The presenter receives
 * them through its constructor along with the tab preference, and the view asks it for styled HTML
 * and for the stored tab.
 */
package com.syterix.fitmama.screens.details;

import android.os.Parcelable;
import android.util.SparseArray;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.AppScreen;
import com.syterix.fitmama.core.MainModule;
import com.syterix.fitmama.core.MainPresenter;
import com.syterix.fitmama.data.api.RestClient;
import com.syterix.fitmama.data.sp.DetailsTabQualifier;
import com.dortero.arch.core.android.ActionBarOwner;
import com.dortero.arch.data.prefs.IntPreference;

import dagger.Provides;

import flow.Flow;
import flow.Layout;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Layout(R.layout.bhm_details_screen_layout)
public class DetailsScreen extends AppScreen {
    /**
     * Qualifier names shared by the module's providers and the presenter's constructor; both sides
     * must use the same constant for the injection to match.
     */
    private static final String BM_INSTRUCTIONS = "BM_INSTRUCTIONS";
    private static final String BM_RIGHTWRONG = "BM_RIGHTWRONG";
    private String mInstructionsHtml;
    private String mRightwrongHtml;
    /**
     * The scope name is the class's simple name, so every DetailsScreen instance maps to the same
     * name, DetailsScreen, whatever HTML it holds.
     */
    @Override public String getMortarScopeName() {
        return getClass().getSimpleName();
    }
    @Override public Object getDaggerModule() {
        // A new Module on each call, capturing the current view state and the HTML this screen was
        // created with.
        return new Module(getViewState(),mInstructionsHtml,mRightwrongHtml);
    }

    /**
     * Stores the two HTML bodies unchanged; the presenter adds the styling later.
     */
    public DetailsScreen(String instructionsHtml,String rightwrongHtml) {
        mInstructionsHtml = instructionsHtml;
        mRightwrongHtml = rightwrongHtml;
    }

    //region Module
    @dagger.Module(addsTo=MainModule.class,injects = DetailsView.class,complete = false,library = true)
    public static class Module {
        private SparseArray<Parcelable> mViewState;
        private String mInstructionsHtml;
        private String mRightwrongHtml;
        public Module(@Nullable SparseArray<Parcelable> viewState,String instructionsHtml,String rightwrongHtml) {
            mViewState = viewState;
            mInstructionsHtml = instructionsHtml;
            mRightwrongHtml = rightwrongHtml;
        }

        /**
         * As a singleton binding, the value returned the first time is cached for the scope.
         */
        @Provides
        @Singleton
        SparseArray<Parcelable> provideViewState() {
            return mViewState;
        }
        /**
         * Not cached, so each injection calls this method again, though it returns the same field
         * each time.
         */
        @Provides @Named(BM_INSTRUCTIONS) @Nonnull
        String provideInstructions() {
            return mInstructionsHtml;
        }
        @Provides @Named(BM_RIGHTWRONG) @Nonnull
        String provideRightwrongs() {
            return mRightwrongHtml;
        }
    }
    //endregion

    //region Presenter
    @Singleton
    public static final class Presenter extends MainPresenter<DetailsView> {
        private String mInstructionsHtml;
        private String mRightwrongHtml;
        /**
         * Style block prepended on phones. It differs from TABLET_STYLE only in text sizes: p is
         * 15pt versus 18pt, and h2, .is-this-correct and .right are 19pt versus 22pt. In
         * landscape, .item elements sit side by side at 49% width.
         */
        public static final String PHONE_STYLE="<style type=\"text/css\">\n" +
                "\n" +
                "  body {\n" +
                "    font-family: 'Helvetica Neue Light', sans-serif;\n" +
                "  }\n" +
                "\n" +
                "  .header {\n" +
                "    display: block;\n" +
                "    width: 100%;\n" +
                "  }\n" +
                "\n" +
                "  p {\n" +
                "    font-size: 15pt;\n" +
                "    color: #8e8e8e;\n" +
                "  }\n" +
                "\n" +
                "  h2 {\n" +
                "    font-size: 19pt;\n" +
                "    color: #f177ae;\n" +
                "  }\n" +
                "\n" +
                "  .item {\n" +
                "    display: block;\n" +
                "  }\n" +
                "\n" +
                "  .is-this-correct {\n" +
                "    font-size: 19pt;\n" +
                "    color: #f177ae;\n" +
                "  }\n" +
                "\n" +
                "  .right {\n" +
                "    font-size: 19pt;\n" +
                "    color: #f177ae;\n" +
                "  }\n" +
                "\n" +
                "  .description {\n" +
                "    padding: 10px;\n" +
                "  }\n" +
                "\n" +
                "  @media screen and (orientation:landscape) {\n" +
                "    .item {\n" +
                "      display: inline-block;\n" +
                "      width: 49%;\n" +
                "      vertical-align: top;\n" +
                "    }\n" +
                "  }\n" +
                "\n" +
                "  img {\n" +
                "    display: block;\n" +
                "    margin: 0 auto;\n" +
                "  }\n" +
                "</style>";

        /**
         * Tablet variant of the style block, with the same rules as PHONE_STYLE but larger text.
         */
        public static final String TABLET_STYLE="<style type=\"text/css\">\n" +
                "\n" +
                "  body {\n" +
                "    font-family: 'Helvetica Neue Light', sans-serif;\n" +
                "  }\n" +
                "\n" +
                "  .header {\n" +
                "    display: block;\n" +
                "    width: 100%;\n" +
                "  }\n" +
                "\n" +
                "  p {\n" +
                "    font-size: 18pt;\n" +
                "    color: #8e8e8e;\n" +
                "  }\n" +
                "\n" +
                "  h2 {\n" +
                "    font-size: 22pt;\n" +
                "    color: #f177ae;\n" +
                "  }\n" +
                "\n" +
                "  .item {\n" +
                "    display: block;\n" +
                "  }\n" +
                "\n" +
                "  .is-this-correct {\n" +
                "    font-size: 22pt;\n" +
                "    color: #f177ae;\n" +
                "  }\n" +
                "\n" +
                "  .right {\n" +
                "    font-size: 22pt;\n" +
                "    color: #f177ae;\n" +
                "  }\n" +
                "\n" +
                "  .description {\n" +
                "    padding: 10px;\n" +
                "  }\n" +
                "\n" +
                "  @media screen and (orientation:landscape) {\n" +
                "    .item {\n" +
                "      display: inline-block;\n" +
                "      width: 49%;\n" +
                "      vertical-align: top;\n" +
                "    }\n" +
                "  }\n" +
                "\n" +
                "  img {\n" +
                "    display: block;\n" +
                "    margin: 0 auto;\n" +
                "  }\n" +
                "</style>";
        /**
         * Shared with the view, which reads it to choose the initial tab and writes it on each tab
         * change.
         */
        private final IntPreference mDetailsSelectedTabPref;

        @Inject
        protected Presenter(SparseArray<Parcelable> viewState, Flow flow, ActionBarOwner actionBarOwner, RestClient restClient, @Named(BM_INSTRUCTIONS)String instructionsHtml, @Named(BM_RIGHTWRONG)String rightwrongHtml,@DetailsTabQualifier IntPreference detailsSelectedTabPref) {
            // The first four arguments go to MainPresenter; the HTML strings and the preference
            // are kept here.
            super(viewState, flow, actionBarOwner, restClient);
            mInstructionsHtml = instructionsHtml;
            mRightwrongHtml = rightwrongHtml;
            mDetailsSelectedTabPref=detailsSelectedTabPref;
        }
        /**
         * Prepends a style block chosen by the integer resource style_tablet: 1 picks
         * TABLET_STYLE, and any other value picks PHONE_STYLE. For example, with style_tablet 0
         * and html "<p>Hi</p>", the result is PHONE_STYLE followed by "<p>Hi</p>". It reads
         * resources through getView(), so it needs a view already taken by the presenter.
         */
        public String createStyle(String html){
            int styleTablet=getView().getResources().getInteger(R.integer.style_tablet);
            return (styleTablet==1)?TABLET_STYLE+html:PHONE_STYLE+html;
        }
        public String getInstructionsHtml() {
            return createStyle(mInstructionsHtml);
        }
        public String getRightwrongHtml() {
            return createStyle(mRightwrongHtml);
        }
        /**
         * Returns the preference itself rather than its value, so the view can both read and
         * update it.
         */
        public IntPreference getDetailsSelectedTabPref() {
            return mDetailsSelectedTabPref;
        }
    }
    //endregion
}
