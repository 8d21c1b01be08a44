package com.ralvolio.translator;

public final class MLKitLoggingOptions extends LoggingOptionsBase {
    // Fields
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    // Constructor
    public MLKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    // Methods
    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnableFirelog() {
        return this.enableFirelog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        
        // Equality accepts any LoggingOptionsBase, not only this class, and compares through its
        // getters.
        if (obj instanceof LoggingOptionsBase) {
            LoggingOptionsBase other = (LoggingOptionsBase) obj;
            String otherLibraryName = other.getLibraryName();
            
            // A null libraryName throws NullPointerException here and in hashCode.
            if (this.libraryName.equals(otherLibraryName) && 
                this.enableFirelog == other.isEnableFirelog() && 
                this.firelogEventType == other.getFirelogEventType()) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, using multiply-xor with 1000003. 1231
        // and 1237 are Boolean.hashCode for true and false, so equal objects hash alike.
        int result = 1000003 ^ this.libraryName.hashCode();
        result = (result * 1000003) ^ (this.enableFirelog ? 1231 : 1237);
        return (result * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("MLKitLoggingOptions{libraryName=")
                .append(this.libraryName)
                .append(", enableFirelog=")
                .append(this.enableFirelog)
                .append(", firelogEventType=");
                
        // The closing brace is appended after the event type.
        return StringBuilderHelper.appendIntAndString(stringBuilder, this.firelogEventType, "}");
    }
}
