package com.veltania.roboto;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that swaps in a Roboto typeface chosen by the fontFamily attribute and the style
 * already set on the view. Typefaces are cached in static arrays shared by every instance.
 */
public class RobotoTextView extends TextView {

    // ============================================================================================
    // Constants
    // ============================================================================================

    /**
     * Template of font path.
     */
    private final static String TEMPLATE_FONT_PATH = "fonts/%s.ttf";

    /**
     * Font family name {@code sans-serif}.
     */
    private final static String FONTFAMILY_NAME_SANS_SERIF = "sans-serif";

    /**
     * Font family name {@code sans-serif-light}.
     */
    private final static String FONTFAMILY_NAME_SANS_SERIF_LIGHT = FONTFAMILY_NAME_SANS_SERIF + "-light";

    /**
     * Font family name {@code sans-serif-condensed}.
     */
    private final static String FONTFAMILY_NAME_SANS_SERIF_CONDENSED = FONTFAMILY_NAME_SANS_SERIF + "-condensed";

    /**
     * Font family name {@code sans-serif-thin}.
     */
    private final static String FONTFAMILY_NAME_SANS_SERIF_THIN = FONTFAMILY_NAME_SANS_SERIF + "-thin";

    /**
     * Default font family type.
     */
    private final static int FONTFAMILY_TYPE_SANS_SERIF = 0;

    /**
     * Light font family type.
     */
    private final static int FONTFAMILY_TYPE_SANS_SERIF_LIGHT = 1;

    /**
     * Condensed font family type.
     */
    private final static int FONTFAMILY_TYPE_SANS_SERIF_CONDENSED = 2;

    /**
     * Thin font family type.
     */
    private final static int FONTFAMILY_TYPE_SANS_SERIF_THIN = 3;

    // ============================================================================================
    // Static variables
    // ============================================================================================

    /**
     * Application context the typefaces were last created for.
     */
    private static Context msLastApplicationContext;

    /**
     * Normal style typefaces, indexed by font family type.
     */
    private static final Typeface[] TYPEFACES_NORMAL = new Typeface[4];

    /**
     * Bold style typefaces, indexed by font family type.
     */
    private static final Typeface[] TYPEFACES_BOLD = new Typeface[4];

    /**
     * Italic style typefaces, indexed by font family type.
     */
    private static final Typeface[] TYPEFACES_ITALIC = new Typeface[4];

    /**
     * Bold italic style typefaces, indexed by font family type.
     */
    private static final Typeface[] TYPEFACES_BOLD_ITALIC = new Typeface[4];


    // ============================================================================================
    // Constructors
    // ============================================================================================

    public RobotoTextView(Context context) {
        this(context, null);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without a context or application context nothing is loaded or applied, and the view
        // keeps whatever typeface TextView set.
        Context applicationContext = context == null ? null : context.getApplicationContext();
        if ((context == null) || (applicationContext == null)) return;

        // The static cache is rebuilt only when the application context differs by identity from
        // the one it was filled for, so later views reuse the same Typeface objects.
        if (msLastApplicationContext != applicationContext) {
            // Create the font face
            TYPEFACES_NORMAL[FONTFAMILY_TYPE_SANS_SERIF] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF, Typeface.NORMAL, "Roboto-Regular");
            TYPEFACES_NORMAL[FONTFAMILY_TYPE_SANS_SERIF_LIGHT] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_LIGHT, Typeface.NORMAL, "Roboto-Light");
            TYPEFACES_NORMAL[FONTFAMILY_TYPE_SANS_SERIF_CONDENSED] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_CONDENSED, Typeface.NORMAL, "RobotoCondensed-Regular");
            TYPEFACES_NORMAL[FONTFAMILY_TYPE_SANS_SERIF_THIN] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_THIN, Typeface.NORMAL, "Roboto-Thin");

            // Bold and bold italic exist only for the regular and condensed families. The light
            // and thin slots stay null, so such a view keeps its preset typeface.
            TYPEFACES_BOLD[FONTFAMILY_TYPE_SANS_SERIF] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF, Typeface.BOLD, "Roboto-Bold");
            TYPEFACES_BOLD[FONTFAMILY_TYPE_SANS_SERIF_CONDENSED] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_CONDENSED, Typeface.BOLD, "RobotoCondensed-Bold");

            TYPEFACES_ITALIC[FONTFAMILY_TYPE_SANS_SERIF] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF, Typeface.ITALIC, "Roboto-Italic");
            TYPEFACES_ITALIC[FONTFAMILY_TYPE_SANS_SERIF_LIGHT] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_LIGHT, Typeface.ITALIC, "Roboto-LightItalic");
            TYPEFACES_ITALIC[FONTFAMILY_TYPE_SANS_SERIF_CONDENSED] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_CONDENSED, Typeface.ITALIC, "RobotoCondensed-Italic");
            TYPEFACES_ITALIC[FONTFAMILY_TYPE_SANS_SERIF_THIN] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_THIN, Typeface.ITALIC, "Roboto-ThinItalic");

            TYPEFACES_BOLD_ITALIC[FONTFAMILY_TYPE_SANS_SERIF] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF, Typeface.BOLD_ITALIC, "Roboto-BoldItalic");
            TYPEFACES_BOLD_ITALIC[FONTFAMILY_TYPE_SANS_SERIF_CONDENSED] =
                    createTypeface(context, FONTFAMILY_NAME_SANS_SERIF_CONDENSED, Typeface.BOLD_ITALIC, "RobotoCondensed-BoldItalic");

            // Recorded only after every slot is filled, so the next view skips the rebuild.
            setLastApplicationContext(applicationContext);
        }
        // Retrieve the theme
        final Resources.Theme theme = context.getTheme();
        // Views built in code have no attrs, so no family is applied to them.
        if ((attrs != null) && (theme != null)) {
            // Parse the attributes
            TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.RobotoTextView, 0, 0);
            try {
                String fontFamilyName = array.getString(R.styleable.RobotoTextView_fontFamily);
                // A missing or unrecognised fontFamily value maps to index 0, plain sans-serif.
                int fontfamily = getIndexByFontfamilyName(fontFamilyName);

                // Retrieve the current pre-assigned typeface (depending of style index)
                Typeface preSetTypeface = getTypeface();
                // The style comes from the typeface the superclass applied, so a bold preset picks
                // TYPEFACES_BOLD. No typeface counts as NORMAL.
                int preSetStyle = preSetTypeface == null ? Typeface.NORMAL : preSetTypeface.getStyle();
                Typeface[] selectedTypefaces = getTypefacesArrayByStyle(preSetStyle);
                // Null for a style outside the four known ones; an unfilled slot also gives null,
                // and either way setTypeface is skipped.
                Typeface typeface = selectedTypefaces == null ? null : selectedTypefaces[fontfamily];

                // Set the font family type
                if (typeface != null) setTypeface(typeface);
            } finally {
                // Recycled in finally so the TypedArray is returned even if the lookup throws.
                if (array != null) array.recycle();
            }
        }
    }

    // ============================================================================================
    // Methods
    // ============================================================================================

    /**
     * Sets the last application context used to create typefaces.
     *
     * @param applicationContext Application context.
     */
    private static void setLastApplicationContext(Context applicationContext) {
        msLastApplicationContext = applicationContext;
    }

    /**
     * Create the typeface from assets if it is possible, if not fall back to the system font family.
     *
     * @param context    Context.
     * @param familyName Font family name.
     * @param style      Text style type.
     * @param fileName   File name to give to Typeface.
     * @return the font face created.
     */
    private Typeface createTypeface(final Context context, final String familyName, final int style, final String fileName) {
        // The asset file wins, and the system family with the requested style is used only when it
        // yields null. Example: "Roboto-Light" loads fonts/Roboto-Light.ttf.
        Typeface typeface = createTypeface(context, fileName);
        if (typeface == null) typeface = Typeface.create(familyName, style);
        return typeface;
    }

    private Typeface createTypeface(final Context context, final String fileName) {
        // Returning null here sends the caller to the system font fallback.
        Context applicationContext = context.getApplicationContext();
        return applicationContext == null ? null : Typefaces.get(context, String.format(TEMPLATE_FONT_PATH, fileName));
    }

    /**
     * Retrieves the style index according the font family to set.
     *
     * @param fontfamily Font family name to find.
     * @return the font index type if found, default index if not.
     */
    private int getIndexByFontfamilyName(String fontfamily) {
        // Exact, case-sensitive match. "sans-serif" itself and null fall through to
        // FONTFAMILY_TYPE_SANS_SERIF.
        return FONTFAMILY_NAME_SANS_SERIF_CONDENSED.equals(fontfamily) ? FONTFAMILY_TYPE_SANS_SERIF_CONDENSED :
                FONTFAMILY_NAME_SANS_SERIF_LIGHT.equals(fontfamily) ? FONTFAMILY_TYPE_SANS_SERIF_LIGHT :
                        FONTFAMILY_NAME_SANS_SERIF_THIN.equals(fontfamily) ? FONTFAMILY_TYPE_SANS_SERIF_THIN :
                                FONTFAMILY_TYPE_SANS_SERIF;
    }

    /**
     * Retrieves the array of {@code Typeface} according the style index.
     *
     * @param styleIndex The style index of typeface to retrieve (ie) {@code Typeface#BOLD}, etc...
     * @return An array of {@code Typeface}.
     */
    private Typeface[] getTypefacesArrayByStyle(int styleIndex) {
        Typeface[] typefaces = null;
        // Any other style value leaves the result null, which the constructor treats as no
        // typeface to apply.
        switch (styleIndex) {
            case Typeface.NORMAL:
                typefaces = TYPEFACES_NORMAL;
                break;
            case Typeface.BOLD:
                typefaces = TYPEFACES_BOLD;
                break;
            case Typeface.ITALIC:
                typefaces = TYPEFACES_ITALIC;
                break;
            case Typeface.BOLD_ITALIC:
                typefaces = TYPEFACES_BOLD_ITALIC;
                break;
        }
        return typefaces;
    }
}
