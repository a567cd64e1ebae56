/*
 * Callbacks for a company order being loaded, submitted or deleted; the submitted and deleted
 * callbacks carry a message.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.company.ComPanyOrderData;

public interface OrderView extends ErrorView {
    void onOrderLoaded(ComPanyOrderData orderData);

    void onSubmitted(String message);

    void onDeleted(String message);
}
