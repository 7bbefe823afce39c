/*
 * Declares operations to add a header view or footer view, remove one, or remove all of them.
 */
package com.obrino.fennelin.ui.adapter;

import android.view.View;

public interface HatShoe {
    void addHeaderView(View header);

    void removeHeaderView(View header);

    void removeAllHeaderView();

    void addFooterView(View footer);

    void removeFooterView(View footer);

    void removeAllFooterView();
}
