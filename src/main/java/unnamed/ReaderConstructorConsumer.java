package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.function.Consumer;

/**
 * Consumer over reflected members; odd kinds expect a Constructor and even kinds a Method.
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
        switch (this.kind) {
            case 0:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.i(this.processor, this.beanInfo, this.targetClass, (Method) member);
                break;
            case 1:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.k(this.processor, this.beanInfo, this.targetClass, (Constructor) member);
                break;
            case 2:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.f(this.processor, this.beanInfo, this.targetClass, (Method) member);
                break;
            // Kind 3 and above land here and need a Constructor.
            default:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.l(this.processor, this.beanInfo, this.targetClass, (Constructor) member);
                break;
        }
    }
}
