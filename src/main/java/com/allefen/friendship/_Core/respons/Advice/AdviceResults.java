/*
 * Holds a list of Advices, read only through getData; no method here assigns it.
 */
package com.allefen.friendship._Core.respons.Advice;

import java.util.List;

public class AdviceResults {
    List<Advices>data;
    public List<Advices> getData() {
        return data;
    }
}
