/*
 * Callbacks for avatar actions: opening the gallery, refreshing an adapter and removing a listed
 * avatar.
 */
package com.allefen.friendship.Start.UserInfoNew.Pages;

import com.allefen.friendship._Core.respons.Avatar.avatar_list;

public interface AvatarInterFace {

    void SelectPicFromGallery();
    void AdapterNotify();
    void deletePicFromList(avatar_list item);
}
