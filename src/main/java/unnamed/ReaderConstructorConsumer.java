package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;

import java.util.function.Consumer;

/**
 * Consumer over reflected members; odd kinds stand for constructors and even kinds for methods.
 */
public final class ReaderConstructorConsumer implements Consumer {
    public final ObjectReaderBaseModule.ReaderAnnotationProcessor processor;
    public final BeanInfo beanInfo;
    public final Class targetClass;
    public final int kind;

    public ReaderConstructorConsumer(ObjectReaderBaseModule.ReaderAnnotationProcessor self, BeanInfo beanInfo, Class targetClass, int kind) {
        this.kind = kind;
        this.processor = self;
        this.beanInfo = beanInfo;
        this.targetClass = targetClass;
    }

    @Override
    public final void accept(Object member) {
        // All four are ReaderAnnotationProcessor's getBeanInfo lambdas, which pass each static
        // method or constructor to ObjectReaderBaseModule's private getCreator, so every kind does
        // nothing.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
