package com.synolio.anxin.view;

/**
 * Contract of the main screen: the popups that MainPresenter drives (check-in, coupons, welfare,
 * advert, update, room notice, market prompt) and the host role for the tab fragments that handle
 * back themselves.
 */
public interface MainView extends PopupView, FragmentView {
}
