/*
 * Shared XStream setup whose aliases write SampleBank as "samplebank" and SampleBankSlot as "slot"
 * in serialized XML.
 */
package com.solvato.sampledecks.model;

import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankSlot;
import com.solvato.util.HC_XStream;

import java.util.logging.Logger;

public class SDXStream extends HC_XStream {

    private Logger logger = Logger.getLogger(getClass().getName());

    public static SDXStream instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static SDXStream getInstance() {

        if(instance == null) {
            instance = new SDXStream();
        }

        return instance;

    }

    @Override
    protected void createAliases() {

        this.alias("samplebank", SampleBank.class);
        this.alias("slot", SampleBankSlot.class);
    }



}
