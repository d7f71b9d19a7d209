package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.reader.ObjectReaderCreator;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

/**
 * One consumer for two reflection walks. Type 0 stands for fields and keeps a BeanInfo in extra;
 * type 1 stands for methods and keeps a names array in extra. The constructor fixes the mode.
 */
public final class ReaderMemberConsumer implements Consumer {
    public final int type;
    public final ObjectReaderCreator creator;
    public final FieldInfo fieldInfo;
    public final long features;
    public final String fieldName;
    public final Class objectClass;
    public final Type fieldType;
    public final String format;
    public final LinkedHashMap fieldMap;
    public final ObjectReaderProvider provider;
    public final Object extra;

    /**
     * Field mode; extra holds the BeanInfo.
     */
    public ReaderMemberConsumer(ObjectReaderCreator creator, FieldInfo fieldInfo, long features, String fieldName, Class objectClass, Type fieldType, String format, LinkedHashMap fieldMap, ObjectReaderProvider provider, BeanInfo beanInfo) {
        this.type = 0;
        this.creator = creator;
        this.fieldInfo = fieldInfo;
        this.features = features;
        this.fieldName = fieldName;
        this.objectClass = objectClass;
        this.fieldType = fieldType;
        this.format = format;
        this.fieldMap = fieldMap;
        this.provider = provider;
        this.extra = beanInfo;
    }

    /**
     * Method mode; extra holds the names array.
     */
    public ReaderMemberConsumer(
            ObjectReaderCreator creator,
            FieldInfo fieldInfo,
            long features,
            String fieldName,
            Class objectClass,
            Type fieldType,
            String format,
            String[] names,
            LinkedHashMap fieldMap,
            ObjectReaderProvider provider) {
        this.type = 1;
        this.creator = creator;
        this.fieldInfo = fieldInfo;
        this.features = features;
        this.fieldName = fieldName;
        this.objectClass = objectClass;
        this.fieldType = fieldType;
        this.format = format;
        this.extra = names;
        this.fieldMap = fieldMap;
        this.provider = provider;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            // Both are ObjectReaderCreator's createFieldReaders lambdas, which hand each member to its
            // protected createFieldReader, so neither type can be written and both do nothing.
            case 0:
                return;
            default:
                return;
        }
    }
}
