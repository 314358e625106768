/*
 * Holds a rule's title and description for reading; the fields have no setters.
 */
package com.allefen.friendship.Other.Rules;

public class ModelRules {
        String title;
        String description;

        public String getTitle() {
                return title;
        }

        public String getDescription() {
                return description;
        }
}
