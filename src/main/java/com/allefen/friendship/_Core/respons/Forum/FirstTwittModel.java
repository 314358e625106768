/*
 * An empty class with nothing declared in its body.
 */
package com.allefen.friendship._Core.respons.Forum;

public class FirstTwittModel {
}
