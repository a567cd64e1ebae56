/*
 * Injects a RegisterActivity's presenter field from a Provider of PhoneCodePresenter: create wraps
 * the constructor, and injectMembers assigns the provider's value straight into the field.
 */
package com.synolio.anxin.activity;

import com.synolio.anxin.presenter.PhoneCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<PhoneCodePresenter> phoneCodePresenterProvider;

  public RegisterActivityMembersInjector(Provider<PhoneCodePresenter> phoneCodePresenterProvider) {  
    assert phoneCodePresenterProvider != null;
    this.phoneCodePresenterProvider = phoneCodePresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<PhoneCodePresenter> phoneCodePresenterProvider) {
    return new RegisterActivityMembersInjector(phoneCodePresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so whether two activities share one presenter
    // depends on the provider's scope.
    instance.presenter = phoneCodePresenterProvider.get();
  }
}
