/*
 * Defines an empty class with nothing declared inside it.
 */
package com.allefen.friendship._Core.requset.News;

public class ModelNews {
}
