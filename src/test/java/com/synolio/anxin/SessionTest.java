/*
 * Checks that a login handed to the shared UserSession is held in memory and also written to
 * PreferenceStore, and that logout clears both. It also checks that PreferenceStore's first-open
 * flag and version read their defaults, false and "0", until saved, and that clearing the version
 * brings the default back.
 */
package com.synolio.anxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.storage.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** PreferenceStore and UserSession keep a login and drop it again. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void loginIsKeptAndLogoutDropsIt() {
        // A user whose info holds only an auth token and a phone number is enough for the session
        // and for its stored copy.
        UserData info = new UserData();
        info.setAuth("token-1");
        info.setPhone("13800000000");
        UserModel user = new UserModel();
        user.setInfo(info);

        // screens of earlier tests are never destroyed: their listeners must not hear this one's events
        EventBus.getInstance().clearListeners();
        // UserSession is a single instance shared by every test in the run, so its state can
        // outlive a test.
        UserSession session = UserSession.getInstance();
        // the session keeps the application it was made with; an earlier test may have made it
        Context context = ReflectionHelpers.getField(session, "context");
        session.login(user);
        assertTrue(session.isLoggedIn());
        assertEquals("token-1", session.getAuth());
        // The token is read from the stored user, not from the session, so this proves the login
        // was written through to preferences.
        assertEquals("token-1", PreferenceStore.getUser(context).getInfo().getAuth());

        session.logout();
        assertFalse(session.isLoggedIn());
        // Logout empties the in-memory user and the stored one; both reads give null, not an empty
        // user.
        assertNull(session.getUser());
        assertNull(PreferenceStore.getUser(context));
    }

    @Test
    public void typedPreferencesKeepTheirDefaultsUntilSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been saved yet, so these reads return the getters' defaults.
        assertFalse(PreferenceStore.getFirstOpen(context));
        assertEquals("0", PreferenceStore.getVersion(context));
        PreferenceStore.saveFirstOpen(context, true);
        PreferenceStore.saveVersion(context, "2.1");
        assertTrue(PreferenceStore.getFirstOpen(context));
        assertEquals("2.1", PreferenceStore.getVersion(context));
        // After clearing, the read falls back to the default "0", not to the last saved "2.1".
        PreferenceStore.clearVersion(context);
        assertEquals("0", PreferenceStore.getVersion(context));
    }
}
