/*
 * Inflates the main layout in a Robolectric FragmentActivity context and checks that hard-coded
 * integers still match the generated R ids: the layout id, the data-binding tag on the inflated
 * root, the views the binding finds, and a string fetched by its raw number.
 */
package com.ralvolio.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

/** The resource ids that the code uses as numbers still name their resources in the built app. */
@RunWith(AppTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsFindTheirLayoutViewsAndStrings() {
        // setup() takes the activity through create, start and resume before it serves as the
        // inflation context.
        Context context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        assertEquals(2131492913, R.layout.activity_main);
        assertEquals("layout/activity_main_0", root.getTag());
        ActivityMainBindingImpl binding = new ActivityMainBindingImpl(root, null);
        assertNotNull(binding.headerLayout);
        assertNotNull(binding.rowFourth);
        assertEquals(context.getString(R.string.ssfyj_app_ts_privacy_policy_url), context.getString(2131821250));
    }
}
