/*
 * Carries user search filters: state, city, sex, an age range and a page number.
 */
package com.allefen.friendship._Core._Network._chat;

public class reqFindUser {
    public reqFindUser(String state, String city, String sex, int minAge, int maxAge, int page) {
        this.state = state;
        this.city = city;
        this.sex = sex;
        this.maxAge = maxAge;
        this.minAge = minAge;
        this.page = page;
    }

    /**
     * Page is the only field that can change after construction, so the same filters can be sent
     * again for another page.
     */
    public void setPage(int page) {
        this.page = page;
    }

    String state,city,sex;
    int maxAge,minAge,page;
}
