package com.synolio.anxin.inject.component;

import com.synolio.anxin.api.ApiService;

/**
 * The application-wide graph: one network stack for every presenter.
 */
public interface AppComponent {

    ApiService getApiService();
}
