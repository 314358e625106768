/*
 * Holds a broad response envelope: a success flag and message, several Forum_Item lists,
 * Hobbies_V2 items, counters for followers, posts, bookmarks, events, comments, replies, likes,
 * shares and shows, poll data, user and search results, and a nested Data payload. Setters exist
 * only for poll_text, poll, item, resultCount, time, status and notification. getProfilePic and
 * getAdsType substitute values so they never return null.
 */
package com.allefen.friendship._Core.respons.DR1;

import com.allefen.friendship._Core.requset.pollResult;
import com.allefen.friendship._Core.requset.superSearch;
import com.allefen.friendship._Core.respons.Forum.FirstTwittModel;
import com.allefen.friendship._Core.respons.Forum.Forum_Item;
import com.allefen.friendship._Core.respons.Forum.SearchUsers;
import com.allefen.friendship._Core.respons.HobbiesV2.Hobbies_V2;

import java.util.List;

public class DataModelResponse {
    boolean success;
    String message;
    List<Forum_Item> list;
    List<Forum_Item> listPost;
    List<Forum_Item> listSuggest;
    List<Forum_Item> listBookmark;
    List<Forum_Item> listEvent;
    List<Hobbies_V2> item;
    /**
     * Returned by both getFollower and getcFollower.
     */
    int cFollower;
    int stars;
    int cPost;
    int cBookmark;
    int cEvent;

    int rank;

    int resultCount;

    public int getAnonymous() {
        return anonymous;
    }

    int anonymous=0;
    int cComments;
    int cReply;
    int cLike;
    int cShare;
    int cShow;
    boolean notification;
    /**
     * status and time start as "", so their getters return "" rather than null unless a setter or
     * an outside assignment stores null.
     */
    String status="";
    String time="";

    FirstTwittModel firstTwitt;

    boolean showDetect;

    public boolean isShowDetect() {
        return showDetect;
    }

    /**
     * Starts as "" and has no setter, so getSuperPower returns "" unless the field is assigned
     * from outside these methods.
     */
    String superPower = "";
    public FirstTwittModel getFirstTwitt() {
        return firstTwitt;
    }
    public String getPoll_text() {
        return poll_text;
    }

    public void setPoll_text(String poll_text) {
        this.poll_text = poll_text;
    }

    String poll_text;

    /**
     * Substitutes "1" only for null: null gives "1", while "" and "abc" are returned unchanged.
     */
    public String getProfilePic() {
        return profilePic==null?"1":profilePic;
    }

    String profilePic;


    int userID;
    List<SearchUsers> userList;
    String link;
    /**
     * Field and type share the name superSearch; in expressions inside this class, the bare name
     * means the field, and the type has to be written qualified.
     */
    superSearch superSearch;
    int bz;
    String text;
    /**
     * An infoUser here, unlike the userInfo in Data, which is a UserData.
     */
    infoUser userInfo;
    String tokenBot;

    public pollResult getPoll() {
        return poll;
    }

    public void setPoll(pollResult poll) {
        this.poll = poll;
    }

    pollResult poll;

    int pollActive;
    int sandbox;
    int signup;
    int unReadCount;
    /**
     * Starts true, so isSendComment reports true unless the field is assigned false; success,
     * notification and showDetect default to false.
     */
    boolean sendComment=true;
    public int getPollActive() {
        return pollActive;
    }

    public boolean isSendComment() {
        return sendComment;
    }

    public String getMessage() {
        return message;
    }

    public int getSandbox() {
        return sandbox;
    }

    public String getText() {
        return text;
    }
    public int getUserID() {
        return userID;
    }

    public infoUser getUserInfo() {
        return userInfo;
    }

    public String getLink() {
        return link;
    }

    public int getBz() {
        return bz;
    }

    /**
     * A nested Data object, null until assigned; its lists are separate from the Forum_Item lists
     * above.
     */
    Data data;



    public Data getData() {
        return data;
    }

    public List<Forum_Item> getList() {
        return list;
    }

    public int getcPost() {
        return cPost;
    }

    public int getcBookmark() {
        return cBookmark;
    }

    public int getcEvent() {
        return cEvent;
    }

    public List<Forum_Item> getListPost() {
        return listPost;
    }

    public List<Forum_Item> getListBookmark() {
        return listBookmark;
    }

    public List<Forum_Item> getListEvent() {
        return listEvent;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTokenBot() {
        return tokenBot;
    }

    public List<Hobbies_V2> getItem() {
        return item;
    }

    public int getFollower() {
        return cFollower;
    }

    public void setItem(List<Hobbies_V2> item) {
        this.item = item;
    }

    public superSearch getSuperSearch() {
        return superSearch;
    }

    public int getStars() {
        return stars;
    }

    public int getcFollower() {
        return cFollower;
    }

    public int getcComments() {
        return cComments;
    }

    public int getcReply() {
        return cReply;
    }

    public int getcLike() {
        return cLike;
    }

    public int getcShare() {
        return cShare;
    }

    public List<SearchUsers> getUserList() {
        return userList;
    }

    public int getAnonymousActive() {
        return anonymousActive;
    }
    int anonymousActive;

    public int getSignup() {
        return signup;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time=time;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public List<Forum_Item> getListSuggest() {
        return listSuggest;
    }

    public int getRank() {
        return rank;
    }

    public int getcShow() {
        return cShow;
    }
    public String getSuperPower() {
        return superPower;
    }

    /**
     * adsType already starts as "", so this check only matters after a later null assignment; any
     * non-null value, empty or not, passes through.
     */
    public String getAdsType() {
        return adsType==null?"":adsType;
    }

    /**
     * eventDefaultTab has no initializer, so unlike getAdsType this can return null.
     */
    public String getEventDefaultTab() {
        return eventDefaultTab;
    }

    String adsType = "";
    String eventDefaultTab;

    /**
     * toolTip_sendComment and toolTip_sendPost have no initializer or setter, so both getters
     * return null until the fields are assigned.
     */
    public String getToolTip_sendComment() {
        return toolTip_sendComment;
    }


    String toolTip_sendComment;
    public String getToolTip_sendPost() {
        return toolTip_sendPost;
    }


    String toolTip_sendPost;
}
