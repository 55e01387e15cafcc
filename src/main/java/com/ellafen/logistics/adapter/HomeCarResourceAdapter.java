package com.ellafen.logistics.adapter;

//车源Item
public class HomeCarResourceAdapter extends CarResourceAdapter{


}
