package com.solvato.sampledecks.main;

/**
 * Exception that's thrown when the import of a SampleBank goes wrong..
 *
 */
public final class SampleBankImportException extends Exception {
    
    /**
     * The message is kept here rather than passed to super. The override below adds the prefix, so
     * "bad file" becomes "SampleBankImportException: bad file".
     */
    private String message;
    
    /**
     * Just stores the given message.
     * @param msg Error message to display
     */
    public SampleBankImportException(String msg) {
        this.message = msg;
    }

    /**
     * Overridden getMesage() method.
     * @return Error message with "SampleBankImportException: " in front 
     */
    @Override
    public final String getMessage() {
        return "SampleBankImportException: " + message;
    }

}
