/*
 * Gives ProfileActivity a component that can be built and asked to inject it. Building needs a
 * UserPresenterModule and an AppComponent, each given through its own setter. inject then runs a
 * no-op members injector, so ProfileActivity comes out of it with every field unchanged.
 */
package com.synolio.anxin.inject.component;

import com.synolio.anxin.activity.ProfileActivity;
import com.synolio.anxin.di.UserPresenterModule;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Written by hand in the form dagger-compiler gives a component that depends on AppComponent and
 * uses UserPresenterModule. ProfileActivity builds its presenter itself and declares no injected
 * fields, so its members injector has nothing to set.
 */
public final class DaggerProfileComponent {

    private MembersInjector<ProfileActivity> profileActivityMembersInjector;

    private DaggerProfileComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // noOp supplies an injector with an empty injectMembers, which is why inject has no
        // effect.
        this.profileActivityMembersInjector = MembersInjectors.noOp();
    }

    /**
     * Repeated calls are harmless, since the injector sets nothing.
     */
    public void inject(ProfileActivity activity) {
        profileActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private UserPresenterModule userPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The UserPresenterModule is checked first, so when both are missing only the module is
         * named in the exception.
         */
        public DaggerProfileComponent build() {
            if (userPresenterModule == null) {
                throw new IllegalStateException(UserPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProfileComponent(this);
        }

        /**
         * Named profileModule though it takes a UserPresenterModule. A null argument throws
         * NullPointerException here rather than at build.
         */
        public Builder profileModule(UserPresenterModule userPresenterModule) {
            this.userPresenterModule = Preconditions.checkNotNull(userPresenterModule);
            return this;
        }

        /**
         * Rejects null the same way; returns this for chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
