package com.synolio.anxin.base2;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of checkable children (a shop and its goods in the cart). Only the children in the check
 * list take part: setCheckList leaves out the items its Filter accepts (the sold-out goods).
 * Checking the group checks every child in the list; resetAllChecked makes the group checked when
 * all of them are.
 */
public class CheckableGroup<T extends Checkable> implements Checkable {

    private boolean checked;
    private List<T> checkList = new ArrayList<>();

    public List<T> getList() {
        return checkList;
    }

    public void setCheckList(List<T> items, Filter<T> filter) {
        checkList = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (filter == null || !filter.accept(item)) {
                    checkList.add(item);
                }
            }
        }
        resetAllChecked();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        for (T item : checkList) {
            item.setChecked(checked);
        }
    }

    public void resetAllChecked() {
        boolean all = true;
        for (T item : checkList) {
            if (!item.isChecked()) {
                all = false;
                break;
            }
        }
        checked = all;
    }

    public interface Filter<T> {
        boolean accept(T item);
    }
}
