package com.syberex.whatsapp;

import android.util.SparseIntArray;

import g.l.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a one-element list holding the base-adapters mapper.
 */
public class DataBinderMapperImpl extends c {
    static {
        new SparseIntArray(0);
    }

    @Override
    public List<c> a() {
        ArrayList<c> result = new ArrayList<c>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
