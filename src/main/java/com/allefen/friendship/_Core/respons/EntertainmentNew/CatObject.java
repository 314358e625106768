package com.allefen.friendship._Core.respons.EntertainmentNew;

public class CatObject {
}
