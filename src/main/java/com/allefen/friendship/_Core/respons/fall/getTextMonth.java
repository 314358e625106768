package com.allefen.friendship._Core.respons.fall;

import com.allefen.friendship._Core.respons.Form.formGlobal;

/**
 * Success flag and message, as formGlobal.
 */
public class getTextMonth extends formGlobal {
}
