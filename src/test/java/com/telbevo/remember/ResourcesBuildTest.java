package com.telbevo.remember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;


import com.telbevo.remember.databinding.AboutFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The aapt-built resources reach the app's own binding classes and its literal resource ids. A plain Application
 * hosts it, so it checks the resources alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesBuildTest {

    @Test
    public void bindingInflatesItsLayoutAndLiteralIdsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflating the generated binding fails unless its layout and ids are in the built
        // resources.
        AboutFragmentBinding binding = AboutFragmentBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.versionView);
        // The binding's rootView must be the view that getRoot hands out.
        assertEquals(binding.rootView, binding.getRoot());
        // 2131820993 is the literal the response handlers read for their default error text.
        assertEquals(app.getString(R.string.network_error_default), app.getString(2131820993));
        // The literal must name this entry, so an id that shifts fails here.
        assertEquals("network_error_default", app.getResources().getResourceEntryName(2131820993));
    }
}
