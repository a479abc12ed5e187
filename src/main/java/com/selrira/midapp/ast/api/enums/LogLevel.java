package com.selrira.midapp.ast.api.enums;

/**
 * Possible log verbosity levels
 */
public enum LogLevel {
    /** The engine is sending out all internal log messages */
    LOG(0),
    /** The engine is sending out only a few fatal messages */
    FATAL(1);

    /**
     * LOG, code 0, is the most verbose level; FATAL, code 1, is the least verbose.
     */
    int code;

    LogLevel(int code){
        this.code = code;
    }

    /**
     * Unknown codes return null.
     */
    public static LogLevel fromCode(int code){
        for (LogLevel level : values()){
            if(level.getCode() == code){
                return level;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
