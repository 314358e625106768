/*
 * Mutable, serializable holder for one forum entry, with fields for posts, comments, replies,
 * polls and ads, and with nested owner_info, FirstComment, UserAnswer, Ads, pollResult and a
 * further Forum_Item for native ads. Most accessors read or write fields as stored, but several
 * substitute fallbacks. Three of them (background drawable, text color and comment color) call
 * mLocalData.getDarkThemeStatus with nValue's global context on every call, so that context must
 * be reachable when they run. Getters that fall back for nested objects build a fresh instance per
 * call without storing it. compareTo acts as a field-equality test, and clone makes a shallow copy
 * that shares every nested object.
 */
package com.allefen.friendship._Core.respons.Forum;

import com.allefen.friendship.R;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.nValue;
import com.allefen.friendship._Core.requset.pollResult;

import java.io.Serializable;

public class Forum_Item implements Cloneable, Comparable, Serializable {
    /**
     * Starts at -2 rather than zero, so an item whose status is never assigned can be told apart
     * from one set to 0.
     */
    int status = -2;
    int id;
    int userId;
    int socialAvatar;
    int rePost;
    String type;
    String cat;
    String name;
    int catId;
    String icon_cat;
    String icon;
    String time;
    String question;
    String txtAction;
    String text;
    String actionAd;
    /**
     * action and pic start as empty strings, so their getters return "" rather than null until
     * something else is stored.
     */
    String action = "";
    String pic = "";
    String poll_text;
    String typeTabs;
    String title;
    int _members;
    String banner;
    owner_info ownerInfo;
    owner_info ownerInfoReply;
    int count;
    int answered;
    pollResult poll;
    UserAnswer userNameAnswer;
    Ads ads;
    String timestamp;
    int emergency;
    int ownerId;
    int idC;
    int idE;
    int idP;
    int cBookmark;
    int cComments;
    int cReply;
    int cLike;
    int replyCount;
    int cFollower;
    int adsID;
    int anonymous = 0;
    boolean questionMark;
    boolean isBookmark;
    int editted;
    String timestampFinish;
    int cShow;
    boolean commentBox;
    boolean canEdit;
    boolean isBlocked;
    String typeAds;
    /**
     * Nested item of the same class; clone copies only this reference, so a clone and its source
     * share it.
     */
    Forum_Item adsNative;
    String lang;
    int pin;
    int checker;
    boolean isAddOffline;
    boolean setLike;
    boolean setComment;
    boolean isAdmin;
    boolean isSelf;
    boolean isFromComment;
    int idR;
    int userIdAnswer;
    String country;
    int isAdminOffline;
    int isSelfOffline;
    boolean isCountPageViews;
    int seen;
    private int iconColor;
    FirstComment firstComment;
    int political;
    private String ColorCommnetitem;
    boolean isSuggest;

    private String colorTextitem;
    /**
     * Public, so it can be written directly as well as through its setter; the getter treats any
     * value of zero or below as unset.
     */
    public int backgrandFragShowSentens;
    boolean notification;
    int adult;



    /**
     * Builds an item from its text, owner, timestamp, comment and self flags, reply count, offline
     * flag and answering user; all other fields keep their defaults.
     */
    public Forum_Item(String text, owner_info ownerInfo, String timestamp,
                      boolean isFromComment, boolean isSelf, int cReply, boolean isAddOffline, UserAnswer userNameAnswer) {
        this.text = text;
        this.ownerInfo = ownerInfo;
        this.timestamp = timestamp;
        this.isFromComment = isFromComment;
        this.isSelf = isSelf;
        this.cReply = cReply;
        this.isAddOffline = isAddOffline;
        this.userNameAnswer = userNameAnswer;
    }

    /**
     * Same as the constructor above, but it leaves userNameAnswer null, so getUserNameAnswer later
     * returns a fresh UserAnswer with an empty name and username.
     */
    public Forum_Item(String text, owner_info ownerInfo, String timestamp,
                      boolean isFromComment, boolean isSelf, int cReply, boolean isAddOffline,int yek) {
        this.text = text;
        this.ownerInfo = ownerInfo;
        this.timestamp = timestamp;
        this.isFromComment = isFromComment;
        this.isSelf = isSelf;
        this.cReply = cReply;
        this.isAddOffline = isAddOffline;
    }

    /**
     * While firstComment is null, each call returns a new, unstored FirstComment, so changes to it
     * are lost unless it is passed to setFirstComment.
     */
    public FirstComment getFirstComment() {
        return (firstComment == null) ? new FirstComment() : firstComment;
    }

    public void setFirstComment(FirstComment firstComment) {
        this.firstComment = firstComment;
    }

    /**
     * No-argument constructor: status is -2, action and pic are "", and every other field has its
     * Java default.
     */
    public Forum_Item() {

    }

    /**
     * Sets only the owner info and owner id; status stays -2 and other fields keep their defaults.
     */
    public Forum_Item(owner_info ownerInfo, int ownerId) {
        this.ownerInfo = ownerInfo;
        this.ownerId = ownerId;
    }

    public int getPolitical() {
        return political;
    }

    public void setPolitical(int political) {
        this.political = political;
    }

    /**
     * Falls back to a single space, not "", when the finish timestamp is unset.
     */
    public String getTimestampFinish() {
        return (timestampFinish == null) ? " " : timestampFinish;
    }

    public int getAdsID() {
        return adsID;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getRePost() {
        return rePost;
    }

    public void setRePost(int rePost) {
        this.rePost = rePost;
    }

    /**
     * Unlike getOwnerInfo, there is no fallback here: it returns null when no reply owner is set.
     */
    public owner_info getOwnerInfoReply() {
        return ownerInfoReply;
    }

    public Ads getAds() {

        return ads;
    }

    public int getIdP() {
        return idP;
    }

    public void setcComments(int cComments) {
        this.cComments = cComments;
    }

    public int getcComments() {
        return cComments;
    }

    public int getcLike() {
        return cLike;
    }

    public String getName() {
        return name;
    }

    public String getCat() {
        return cat;
    }

    public String getIcon_cat() {
        return icon_cat;
    }

    public String getQuestion() {
        return question;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public int getUserId() {
        return userId;
    }

    public int getSocialAvatar() {
        return socialAvatar;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public boolean isSetLike() {
        return setLike;
    }

    public boolean isSetComment() {
        return setComment;
    }

    public void setSetComment(boolean setComment) {
        this.setComment = setComment;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    /**
     * Reads cBookmark, which setCountBookmark adjusts by one.
     */
    public int getCountBookmark() {
        return cBookmark;
    }

    /**
     * true decrements and false increments: with cBookmark at 5, setCountBookmark(true) leaves 4
     * and setCountBookmark(false) leaves 6. There is no lower bound, so the count can go negative.
     */
    public void setCountBookmark(boolean isBook) {
        if (isBook) {
            cBookmark--;
        } else
            cBookmark++;
    }

    /**
     * Changes only the flag; the counter is moved separately through setCountBookmark.
     */
    public void setBookmark(boolean bookmark) {
        isBookmark = bookmark;
    }



    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public int getCount() {
        return count;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getIdC() {
        return idC;
    }

    /**
     * While ownerInfo is null, each call builds a new empty owner_info that is not stored, so
     * writes to it are lost; use setOwnerInfo to keep one.
     */
    public owner_info getOwnerInfo() {
        return (ownerInfo == null) ? new owner_info() : ownerInfo;
    }

    public int getcReply() {
        return cReply;
    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getBanner() {
        return banner;
    }

    public boolean isFromComment() {
        return isFromComment;
    }

    public void setFromComment(boolean fromComment) {
        isFromComment = fromComment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserIdAnswer() {
        return userIdAnswer;
    }

    /**
     * A null country reads as an empty string.
     */
    public String getCountry() {
        return (country == null) ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isAddOffline() {
        return isAddOffline;
    }

    public void setAddOffline(boolean addOffline) {
        isAddOffline = addOffline;
    }

    public void setSetLike(boolean setLike) {
        this.setLike = setLike;
    }

    public void setcLike(int cLike) {
        this.cLike = cLike;
    }

    public String getPoll_text() {
        return poll_text;
    }

    public pollResult getPoll() {
        return poll;
    }

    public void setPoll_text(String poll_text) {
        this.poll_text = poll_text;
    }

    public void setPoll(pollResult poll) {
        this.poll = poll;
    }

    public String getTitle() {
        return title;
    }

    public void setIdP(int idP) {
        this.idP = idP;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOwnerInfo(owner_info ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTypeTabs() {
        return typeTabs;
    }

    public void setTypeTabs(String typeTabs) {
        this.typeTabs = typeTabs;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsAdminOffline() {
        return isAdminOffline;
    }

    public void setIsAdminOffline(int isAdminOffline) {
        this.isAdminOffline = isAdminOffline;
    }

    public int getIsSelfOffline() {
        return isSelfOffline;
    }

    public int getIdR() {
        return idR;
    }

    public int get_members() {
        return _members;
    }

    public void setIsSelfOffline(int isSelfOffline) {
        this.isSelfOffline = isSelfOffline;
    }

    public void setcReply(int cReply) {
        this.cReply = cReply;
    }

    public int getChecker() {
        return checker;
    }

    /**
     * Backed by cFollower, despite the shorter getter name.
     */
    public int getFollower() {
        return cFollower;
    }

    public void setChecker(int checker) {
        this.checker = checker;
    }

    public String getAction() {
        return action;
    }

    public String getTxtAction() {
        return txtAction;
    }

    /**
     * Reads actionAd, which is set through setActionAd and is separate from action and setAction.
     */
    public String getAdAction() {
        return actionAd;
    }

    public String getPic() {
        return pic;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Acts as an equality test rather than an ordering. It returns 0 only when idC, idP, owner id,
     * text, timestamp, answered, reply count, admin and self flags all match and ownerInfo is the
     * same object; otherwise it returns 1, and never a negative value. The argument must be a
     * Forum_Item with non-null text and timestamp, or a ClassCastException or NullPointerException
     * is thrown.
     */
    @Override
    public int compareTo(Object object) {
        final Forum_Item compare = ((Forum_Item) object);
        // ownerInfo is compared by reference, so two items with equal but distinct owner_info
        // objects yield 1; the raw field is used, not getOwnerInfo's fallback.
        if (compare.idC == this.idC &&
                compare.ownerId == this.ownerId &&
                compare.text.equals(this.text) &&
                compare.timestamp.equals(this.timestamp) &&
                compare.answered == this.answered &&
                compare.idP == this.idP &&
                compare.cReply == this.cReply && compare.ownerInfo == this.ownerInfo)
            if (compare.isAdmin == this.isAdmin && compare.isSelf == this.isSelf)
                return 0;
        // Reached when any outer field differs, and also when those all match but the admin or
        // self flag differs.
        return 1;
    }

    /**
     * Shallow copy through Object.clone. Primitive fields are duplicated, but owner_info, Ads,
     * pollResult, FirstComment, UserAnswer and the nested Forum_Item are shared with the source,
     * so editing them through the clone affects both.
     */
    @Override
    public Forum_Item clone() {
        try {
            return (Forum_Item) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot normally happen because the class implements Cloneable; the exception is
            // wrapped as unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public int getPin() {
        return pin;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getEmergency() {
        return emergency;
    }

    /**
     * While the field is null, each call returns a new UserAnswer with an empty name and username,
     * not stored in the item.
     */
    public UserAnswer getUserNameAnswer() {
        return (userNameAnswer == null) ? new UserAnswer("", "") : userNameAnswer;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public int getIdE() {
        return idE;
    }

    public int getSeen() {
        return seen;
    }

    public int getAdult() {
        return adult;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    /**
     * Null maps to an empty string, so callers always get non-null text.
     */
    public String getTypeAds() {
        return (typeAds == null) ? "" : typeAds;
    }

    public void setTypeAds(String typeAds) {
        this.typeAds = typeAds;
    }

    public Forum_Item getAdsNative() {
        return adsNative;
    }
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Writes actionAd, not action; setAction and getAction use the other field.
     */
    public void setActionAd(String action) {
        this.actionAd = action;
    }
    public String getTime() {
        return time;
    }
    public boolean isSuggest() {
        return isSuggest;
    }

    public void setSuggest(boolean suggest) {
        isSuggest = suggest;
    }

    public int getcShow() {
        return cShow;
    }

    /**
     * Any positive stored value is returned as is. For zero or below it picks
     * R.drawable.bri_blue_perpule_watery when mLocalData.getDarkThemeStatus returns true and
     * R.drawable.bri_baboone otherwise. That status is checked again on each call, so the result
     * can change without the item changing.
     */
    public int getBackgrandFragShowSentens() {
        return backgrandFragShowSentens <= 0 ? mLocalData.getDarkThemeStatus(nValue.getGlobal().getContext()) ? R.drawable.bri_blue_perpule_watery : R.drawable.bri_baboone : backgrandFragShowSentens;
    }

    public void setBackgrandFragShowSentens(int backgrandFragShowSentens) {
        this.backgrandFragShowSentens = backgrandFragShowSentens;
    }

    /**
     * A null color falls back to "#ffffff" when mLocalData.getDarkThemeStatus returns true and to
     * "#391922" otherwise. The status is read on every call, so a stored color stays fixed while
     * the fallback follows the status.
     */
    public String getColorTextitem() {
        return colorTextitem == null ? mLocalData.getDarkThemeStatus(nValue.getGlobal().getContext()) ? "#ffffff" : "#391922" : colorTextitem;
    }

    public void setColorTextitem(String colorTextitem) {
        this.colorTextitem = colorTextitem;
    }

    /**
     * Same fallback rule as getColorTextitem, applied to the comment color field.
     */
    public String getColorCommnetitem() {
        return ColorCommnetitem == null ? mLocalData.getDarkThemeStatus(nValue.getGlobal().getContext()) ? "#ffffff" : "#391922" : ColorCommnetitem;
    }

    public void setColorCommnetitem(String colorCommnetitem) {
        ColorCommnetitem = colorCommnetitem;
    }

    /**
     * Zero counts as unset and yields the R.color.white resource id; any non-zero stored value is
     * returned unchanged.
     */
    public int getIconColor() {
        return iconColor == 0 ? R.color.white : iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public boolean isQuestionMark() {
        return questionMark;
    }

    public boolean isCountPageViews() {
        return isCountPageViews;
    }

    public void setCountPageViews(boolean countPageViews) {
        isCountPageViews = countPageViews;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public int getEditted() {
        return editted;
    }

    public boolean isCommentBox() {
        return commentBox;
    }
}
