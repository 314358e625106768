/*
 * Carries nine profile values as strings, age and birthday included, all set once through the
 * constructor.
 */
package com.allefen.friendship._Core.requset.profile;

public class SetProfile {

    String sex;
    String name;
    String profilePic;
    String birthday;
    String bio;
    String state;
    String city;
    String address;
    String age;


    /**
     * Takes nine same-typed strings in the fixed order sex, name, profilePic, birthday, bio,
     * state, city, address, age, so swapping two still compiles.
     */
    public SetProfile(String sex, String name, String profilePic, String birthday, String bio, String state, String city, String address, String age) {
        this.sex = sex;
        this.name = name;
        this.profilePic = profilePic;
        this.birthday = birthday;
        this.bio = bio;
        this.state = state;
        this.city = city;
        this.address = address;
        this.age = age;
    }
}
