/*
 * Describes one user profile: identity, birthday and age, location, sex, bio, picture, premium end
 * date, referral code and several status flags. Only the like flag has a setter. The
 * premiumEndDate, address and bio getters turn null into an empty string, while the other string
 * getters return null as stored.
 */
package com.allefen.friendship._Core._Network._loginData;

public class UserInfo {
     int id;
    String name;
    String birthday;
    String address;
    String state;
    String city;
    String sex;
    String bio;
    String profilePic;
    int age;
    int secondUser;
    String lastActivity;

    public String getPremiumEndDate() {
        return premiumEndDate==null ? "" : premiumEndDate;
    }
    String premiumEndDate;
    int bz;
    String refCode;

    public boolean isTokens() {
        return tokens;
    }

    boolean tokens;

    public String getRefCode() {
        return refCode;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBz() {
        return bz;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public int getAge() {
        return age;
    }

    public String getAddress() {
        return address==null ? "" : address;
    }

    public int getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    public String getBio() {
        return bio==null ? "" : bio;
    }

    public String getState() {
        return state;
    }
    int activeGoldenTick;
    /**
     * Treats any nonzero value as active, so 1 and -1 both give true and only 0 gives false.
     */
    public boolean isActiveGoldenTick() {
        return activeGoldenTick!=0;
    }
    boolean onLine;

    public boolean isOnLine() {
        return onLine;
    }
    /**
     * Read and written through getEventLike and setEventLike, a different name than the field;
     * that setter is the only mutator in the class.
     */
    boolean setLike;

    public boolean getEventLike() {
        return setLike;
    }


    public void setEventLike(boolean eventLike) {
        setLike = eventLike;
    }

    public int getSecondUser() {
        return secondUser;
    }

    public String getLastActivity() {
        return lastActivity;
    }
    int req_id;

    public int getReq_id() {
        return req_id;
    }
}
