/*
 * Holds shared constants: string keys, the built-in exception classes whose array index is their
 * code, and the mode numbers that ExcCode and TypeScheme switch on.
 */
package com.neusoft.uniecs;

public class ExcConst
{

    public static final String ROOT = "control";

    public static final String EXTENDS_TAG = "extends";
    public static final String EXT_OUTPUT = "output";
    public static final String EXT_TYPECODE = "code";
    public static final String EXT_TYPESCHEME = "scheme";

    public static final String DEFAULT_TAG = "default";

    public static final String GROUP_TAG = "group";
    public static final String CLASS_TAG = "class";

    public static final String TYPE_SCHEME = "scheme";

    public static final String METHOD = "method";
    public static final String NAME_ATTR = "name";
    public static final String VALUE_ATTR = "value";

    public static final String LOG_CUSTOMS_TAG = "logs";
    public static final String LOG_CUSTOM = "category";
    /**
     * Holds the same string as LOG_CUSTOM, so either constant matches the same key.
     */
    public static final String LOG_CUSTOM_VALUE = "category";
    public static final String LOG_ID = "id";
    public static final String LOG_FILE = "file";
    public static final String LOG_APPEND = "append";
    public static final String LOG_PATTERN = "pattern";
    public static final String LOG_MAX_FILE_SIZE = "maxfilesize";
    public static final String LOG_MAX_BACKUP_INDEX = "maxbackupindex";
    public static final String LOG_CONSOLE = "console";
    public static final String LOG_LOGSYSTEM = "logsystem";
    public static final String LOG_TYPE = "type";

    public static final String EXCEPTIONS_TAG = "exceptions";
    public static final String EXCEPTION_TAG = "exception";
    public static final String EXCEPTION_ID = "id";
    public static final String EXCEPTION_TYPE = "type";

    public static final String EXCEPTION_HANDLE = "handle";
    public static final String EXCEPTION_MAPPING = "mapping";
    public static final String EXCEPTION_DEFINE = "define";

    public static final String LOG_ERR = "err";

    public static final String METHOD_CONSTRUCTOR_CONFIG = "[init]";
    /**
     * "<init>" is the name the JVM gives constructors, for example in stack trace elements, while
     * METHOD_CONSTRUCTOR_CONFIG is a bracketed spelling of it.
     */
    public static final String METHOD_CONSTRUCTOR_FLAG = "<init>";

    /**
     * 默认Class常量，下标即为系统定义的Code
     */
    public static final Class[] EXC_TYPES =
            new Class[]{
            java.lang.NullPointerException.class,
            java.sql.SQLException.class,
            java.lang.NoClassDefFoundError.class,
            java.lang.NumberFormatException.class,
            java.lang.StringIndexOutOfBoundsException.class
    };

    /**
     * Scheme modes run 0 to 5, as SchemeSuite.handle reads them.
     */
    public static final int SCHEME_COVER_MODE = 0;
    public static final int SCHEME_UNUSED_MODE = 1;
    /**
     * Value 2 is TypeScheme.defaultMode, which its constructor uses and which setMode falls back
     * to for any value outside 0 to 5.
     */
    public static final int SCHEME_CUS_MODE = 2;
    public static final int SCHEME_DEF_MODE = 3;
    public static final int SCHEME_CUS_DEF_MODE = 4;
    public static final int SCHEME_DEF_CUS_MODE = 5;

    /**
     * As ExcCode uses them: 0 makes setMode swap in an empty CodeMap, and register then adds every
     * code; 1 makes register ignore all codes; 2, the starting mode, adds every code; 3 adds only
     * when the class is not in EXC_TYPES and the code is outside 0 to EXC_TYPES.length - 1.
     */
    public static final int CODE_COVER_MODE = 0;
    public static final int CODE_UNUSED_MODE = 1;
    public static final int CODE_CUS_MODE = 2;
    public static final int CODE_DEF_MODE = 3;
}
