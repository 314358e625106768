/*
 * Wraps a list of StepItem entries, storing and returning the same list reference.
 */
package com.allefen.friendship._Core.requset.Steps;

import java.util.List;

public class ListStep {
    List<StepItem> items;

    public ListStep(List<StepItem> items) {
        this.items = items;
    }

    public List<StepItem> getItems() {
        return items;
    }
}
