package com.allefen.friendship.VoiceChat;

/**
 * Voice playback callback handed to voice rows.
 */
public interface IPlayVoice {
}
