/*
 * Declares a class body with no fields or methods.
 */
package com.allefen.friendship._Core.requset.Report;

public class report_item {
}
