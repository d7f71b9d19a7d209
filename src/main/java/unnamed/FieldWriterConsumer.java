package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.writer.ObjectWriterCreator;
import com.alibaba.fastjson2.writer.ObjectWriterProvider;

import java.util.TreeMap;
import java.util.function.Consumer;

/**
 * type picks which of ObjectWriterCreator's field (0 and 1) or getter (all others) lambdas the
 * item stands for.
 */
public final class FieldWriterConsumer implements Consumer {
    public final int type;

    public final BeanInfo beanInfo;

    public final ObjectWriterCreator creator;

    public final long featureFlags;

    public final FieldInfo fieldInfo;

    public final TreeMap fieldMap;

    public final ObjectWriterProvider provider;

    public final Class targetClass;

    /**
     * This constructor always sets type to 2, the getter lambda.
     */
    public FieldWriterConsumer(ObjectWriterCreator creator, FieldInfo fieldInfo, long featureFlags, BeanInfo beanInfo, ObjectWriterProvider provider, Class targetClass, TreeMap fieldMap) {
        this.type = 2;
        this.creator = creator;
        this.fieldInfo = fieldInfo;
        this.featureFlags = featureFlags;
        this.beanInfo = beanInfo;
        this.provider = provider;
        this.targetClass = targetClass;
        this.fieldMap = fieldMap;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            // All three are ObjectWriterCreator's createObjectWriter lambdas: the field ones build
            // through its protected creteFieldWriter, the getter one through its package-private
            // createFieldWriterLambda and protected JIT error counters, so each does nothing.
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Unlike the first constructor, this one takes the class before the flags and takes the type
     * explicitly.
     */
    public FieldWriterConsumer(ObjectWriterCreator creator, FieldInfo fieldInfo, Class clazz, long featureFlags, ObjectWriterProvider provider, BeanInfo beanInfo, TreeMap fieldMap, int type) {
        this.type = type;
        this.creator = creator;
        this.fieldInfo = fieldInfo;
        this.targetClass = clazz;
        this.featureFlags = featureFlags;
        this.provider = provider;
        this.beanInfo = beanInfo;
        this.fieldMap = fieldMap;
    }
}
