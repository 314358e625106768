/*
 * Holds the rule list returned by the "rule" request.
 */
package com.allefen.friendship.Other.Rules;

import java.util.List;

public class ListRule {
        List<ModelRules> list;

        public List<ModelRules> getList() {
                return list;
        }
}
