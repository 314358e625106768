/*
 * Callback whose single method, backPage, takes no arguments.
 */
package com.allefen.friendship.Start.UserInfoNew;

public interface interfaceBackViewPager {
    void backPage();
}
