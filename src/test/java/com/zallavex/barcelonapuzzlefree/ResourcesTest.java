/*
 * Robolectric tests that walk the generated R class by reflection to confirm every resource id
 * maps back to its own type and entry name. They also spot-check a few resource values and the
 * root of the config XML. A second test checks that the styleable index constants read the right
 * attributes from a built attribute set. Both tests share one application context and its
 * Resources.
 */
package com.zallavex.barcelonapuzzlefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold attribute-id arrays and index positions, not resource ids, so
            // they cannot be resolved by type and entry name.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                // Style names containing dots appear in R with underscores, so the dots are
                // restored before comparing; for example, a field Theme_Light expects the entry
                // name Theme.Light.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                int id = field.getInt(null);
                assertEquals(field.toString(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.toString(), name, resources.getResourceEntryName(id));
                checked++;
            }
        }
        // Pins the total count of checked fields, so adding or removing any resource means
        // updating this number.
        assertEquals(131, checked);

        assertEquals("Accept", context.getString(R.string.accept));
        assertEquals(8487000, resources.getInteger(R.integer.google_play_services_version));
        XmlResourceParser config = resources.getXml(R.xml.config);
        // Advances past the document start and any other leading events until the first element,
        // the root, is current.
        while (config.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("widget", config.getName());
        assertEquals(BuildConfig.APPLICATION_ID, config.getAttributeValue(null, "id"));
        assertEquals(BuildConfig.VERSION_NAME, config.getAttributeValue(null, "version"));
    }

    @Test
    public void styleablesReadAttributesAtTheirIndexes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light")
                .addAttribute(R.attr.scopeUris, "profile")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adSizes, "BANNER,FLUID")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();

        TypedArray signIn = context.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        // Enum attributes read back as the integers their names map to: icon_only is expected to
        // give 2 and light to give 1, while -1 would show that the attribute was not found.
        assertEquals(2, signIn.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, signIn.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertEquals("profile", signIn.getString(R.styleable.SignInButton_scopeUris));

        TypedArray image = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, image.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(image.getBoolean(R.styleable.LoadingImageView_circleCrop, false));

        TypedArray ads = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("BANNER", ads.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("BANNER,FLUID", ads.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
