/*
 * Holds feature switches, counters and display texts as package-private fields, and exposes them
 * through getters. The only setter is setDefultHot. Unset values come back as Java defaults: 0 for
 * ints, false for booleans and null for most Strings. A few text getters replace null with a fixed
 * fallback instead.
 */
package com.allefen.friendship._Core.respons.Dialog;

public class ABFlags {
    int chance ;
    /**
     * defultMainPage starts as a single space, so getDefultMainPage returns " " rather than null
     * unless the field is reassigned.
     */
    String defultHot,defultMainPage=" ",desccBreliant;
    boolean cycleType,showLangChoose;
    /**
     * forumStartingTab is the only int here with an initializer; it starts at 4, while every other
     * int starts at 0.
     */
    int refreshTime ,forumStartingTab =4,forumCatStartingTab,politicalCount,forumCatHotStartingTab,userManagmentActive;
    boolean showUserName, ShowCycleInfo, showSocialInfoPages,canSetTitle,ShowPrivacy,showFirstTwitPage,showPostTime
            ,ageRangePage,isNormalGemBtn,showGoalPage;
    int starUserInfo,starSetMobile,starSetBio,starCycleInfo;
    String txtTitle,txtReason1,txtReason2,txtReason3,txtRateSteps;
    String privacyShowPage,pollNotActive,postHintText;

    public boolean isShowPrivacy() {
        return ShowPrivacy;
    }

    public int getUserManagmentActive() {
        return userManagmentActive;
    }



    public int getForumCatStartingTab() {
        return forumCatStartingTab;
    }

    public int getForumCatHotStartingTab() {
        return forumCatHotStartingTab;
    }

    public int getChance() {
        return chance;
    }

    public int getStarUserInfo() {
        return starUserInfo;
    }

    public int getStarSetBio() {
        return starSetBio;
    }

    public int getStarSetMobile() {
        return starSetMobile;
    }

    public int getStarCycleInfo() {
        return starCycleInfo;
    }

    /**
     * A null txtTitle becomes "", so callers can use the result without a null check. The
     * txtReason getters below have no such fallback and can return null.
     */
    public String getTxtTitle() {
        return txtTitle != null ? txtTitle : "";
    }

    public String getTxtReason1() {
        return txtReason1;
    }

    public String getTxtReason2() {
        return txtReason2;
    }

    public String getTxtReason3() {
        return txtReason3;
    }

    public String getTxtRateSteps() {
        // This follows the same rule as getTxtTitle: a null value is returned as "".
        return txtRateSteps!=null ? txtRateSteps : "";
    }

    public boolean canShowUserName() {
        return showUserName;
    }

    public boolean canShowCycleInfo() {
        return ShowCycleInfo;
    }

    public boolean canShowSocialInfoPages() {
        return showSocialInfoPages;
    }

    public boolean canShowFirstTwitPage() {
        return showFirstTwitPage;
    }
    public boolean canShowGoalPage(){return showGoalPage;}



    public boolean CanSetTitle() {
        return canSetTitle;
    }

    public boolean ShowCycleType() {
        return cycleType;
    }



    public int getRefreshTime() {
        return refreshTime;
    }

    public boolean isShowPostTime() {
        return showPostTime;
    }

    public boolean isAgeRangePage() {
        return ageRangePage;
    }

    public int getPoliticalCount() {
        return politicalCount;
    }

    public boolean isShowLangChoose() {
        return showLangChoose;
    }

    /**
     * Unlike the text getters above, the fallback here is a single space, not an empty string.
     */
    public String getPrivacyShowPage() {
        return privacyShowPage != null ? privacyShowPage : " ";
    }



    public String getDefultHot() {
        return defultHot;
    }


    /**
     * This is the only mutator in the class; every other field can change only through direct
     * package-level access.
     */
    public void setDefultHot(String defultHot) {
        this.defultHot = defultHot;
    }

    public String getDefultMainPage() {
        return defultMainPage;
    }

    /**
     * This returns desccBreliant as stored, so it is null when the field was never set.
     */
    public String getDescBreliant()
    {
        return desccBreliant;
    }

    public boolean isNormalGemBtn() {
        return isNormalGemBtn;
    }

    public String getPollNotActive() {
        return pollNotActive;
    }

    public String getPostHintText() {
        return postHintText;
    }
}
