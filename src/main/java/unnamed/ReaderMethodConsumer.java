package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

/**
 * Consumer applied to reflected methods; kind selects which processor routine receives the
 * annotation, bean info and method.
 */
public final class ReaderMethodConsumer implements Consumer {
    public final ObjectReaderBaseModule.ReaderAnnotationProcessor processor;
    public final Annotation annotation;
    public final BeanInfo beanInfo;
    public final int kind;

    public ReaderMethodConsumer(ObjectReaderBaseModule.ReaderAnnotationProcessor self, Annotation annotation, BeanInfo beanInfo, int kind) {
        this.kind = kind;
        this.processor = self;
        this.annotation = annotation;
        this.beanInfo = beanInfo;
    }

    @Override
    public final void accept(Object method) {
        switch (this.kind) {
            case 0:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.c(this.processor, this.annotation, this.beanInfo, (Method) method);
                break;
            // Every kind except 0 lands in this branch.
            default:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.h(this.processor, this.annotation, this.beanInfo, (Method) method);
                break;
        }
    }
}
