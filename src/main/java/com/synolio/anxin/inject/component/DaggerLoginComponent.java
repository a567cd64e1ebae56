/*
 * Gives LoginActivity a component that can be built and asked to inject it. The builder demands a
 * LoginPresenterModule and an AppComponent before build succeeds. After that, inject passes the
 * activity to a no-op members injector, so calling it leaves every field of the activity as it
 * was.
 */
package com.synolio.anxin.inject.component;

import com.synolio.anxin.activity.LoginActivity;
import com.synolio.anxin.di.LoginPresenterModule;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Written by hand in the form dagger-compiler gives a component that depends on AppComponent and
 * uses LoginPresenterModule. LoginActivity builds its presenter itself and declares no injected
 * fields, so its members injector has nothing to set.
 */
public final class DaggerLoginComponent {

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private DaggerLoginComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // MembersInjectors.noOp gives an injector whose injectMembers does nothing, so no provider
        // is created here.
        this.loginActivityMembersInjector = MembersInjectors.noOp();
    }

    /**
     * Safe to call any number of times: each call runs the same no-op injector.
     */
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private LoginPresenterModule loginPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component, so a builder with neither set reports
         * the module as missing.
         */
        public DaggerLoginComponent build() {
            if (loginPresenterModule == null) {
                throw new IllegalStateException(LoginPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        /**
         * Null fails at once with a NullPointerException. The setter returns this so calls chain
         * up to build.
         */
        public Builder loginModule(LoginPresenterModule loginPresenterModule) {
            this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
            return this;
        }

        /**
         * Same null rule as loginModule; the last value set before build is the one kept.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
