package unnamed;

import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.reader.ObjectReaderCreator;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

// kind 0 consumes fields with a single alias, kind 1 consumes methods with an alias array
public final class FieldOrMethodConsumer implements Consumer {
    /**
     * The fields hold what ObjectReaderCreator's lambda captured, unchanged.
     */
    public final ObjectReaderCreator creator;

    public final FieldInfo fieldInfo;

    public final long offset;

    public final String name;

    public final Class objectClass;

    public final Type fieldType;

    /**
     * Holds a String for kind 0 and a String[] for kind 1.
     */
    public final Serializable aliases;

    public final LinkedHashMap readerMap;

    public final ObjectReaderProvider provider;

    public final int kind;

    /**
     * Sets kind 0: fields, with aliases as a single String.
     */
    public FieldOrMethodConsumer(ObjectReaderCreator creator, FieldInfo fieldInfo, long offset, String name, Class objectClass, Type fieldType, String aliases, LinkedHashMap readerMap, ObjectReaderProvider provider) {
        this.kind = 0;
        this.creator = creator;
        this.fieldInfo = fieldInfo;
        this.offset = offset;
        this.name = name;
        this.objectClass = objectClass;
        this.fieldType = fieldType;
        this.aliases = aliases;
        this.readerMap = readerMap;
        this.provider = provider;
    }

    /**
     * Sets kind 1: methods, with aliases as a String[]. Note that name
     * and objectClass swap positions compared with the other constructor.
     */
    public FieldOrMethodConsumer(ObjectReaderCreator creator, FieldInfo fieldInfo, long offset, Class objectClass, Type fieldType, String name, String[] aliases, LinkedHashMap readerMap, ObjectReaderProvider provider) {
        this.kind = 1;
        this.creator = creator;
        this.fieldInfo = fieldInfo;
        this.offset = offset;
        this.objectClass = objectClass;
        this.fieldType = fieldType;
        this.name = name;
        this.aliases = aliases;
        this.readerMap = readerMap;
        this.provider = provider;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // Both are ObjectReaderCreator's createFieldReaders lambdas, which hand each member to its
            // protected createFieldReader, so neither kind can be written and both do nothing.
            case 0:
                return;
            default:
        }
    }
}
