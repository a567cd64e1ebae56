package com.synolio.anxin.model;

/**
 * Answer of mall/common/privacy.json. No caller reads a member yet (PrivacyActivity is missing).
 */
public class PrivacyData {
}
