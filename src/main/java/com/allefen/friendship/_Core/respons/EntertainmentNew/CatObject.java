/*
 * Empty apart from implementing Serializable, so instances can be stored in a Bundle or an Intent
 * extra.
 */
package com.allefen.friendship._Core.respons.EntertainmentNew;

import java.io.Serializable;

public class CatObject implements Serializable {
}
