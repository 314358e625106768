/*
 * An empty class with nothing declared inside.
 */
package com.allefen.friendship._Core.respons.Report;

public class REPORTS {
}
