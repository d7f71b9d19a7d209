package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;
import com.alibaba.fastjson2.util.BeanUtils;
import com.alibaba.fastjson2.writer.ObjectWriterBaseModule;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

/**
 * Consumer of reflected Methods; kind selects which fastjson2 annotation handler gets the bean
 * info, annotation and method.
 */
public final class BeanAnnotationProcessor implements Consumer {
    public final int kind;
    public final BeanInfo beanInfo;
    public final Annotation annotation;

    /**
     * The two constructors differ only in parameter order, so both orders of call site can share
     * this class.
     */
    public BeanAnnotationProcessor(Annotation annotation, BeanInfo beanInfo, int i) {
        this.kind = i;
        this.annotation = annotation;
        this.beanInfo = beanInfo;
    }

    public BeanAnnotationProcessor(BeanInfo beanInfo, Annotation annotation, int i) {
        this.kind = i;
        this.beanInfo = beanInfo;
        this.annotation = annotation;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0 to 2 go to BeanUtils and 3 to 5 to ObjectReaderBaseModule. Kinds 6 and 7 go to
        // its ReaderAnnotationProcessor, and 8 and above to WriterAnnotationProcessor. Any obj
        // that is not a Method throws ClassCastException.
        switch (this.kind) {
            case 0:
                BeanUtils.g(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 1:
                BeanUtils.e(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 2:
                BeanUtils.b(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 3:
                ObjectReaderBaseModule.o(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 4:
                ObjectReaderBaseModule.m(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 5:
                ObjectReaderBaseModule.h(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 6:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.b(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 7:
                ObjectReaderBaseModule.ReaderAnnotationProcessor.e(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 8:
                ObjectWriterBaseModule.WriterAnnotationProcessor.d(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 9:
                ObjectWriterBaseModule.WriterAnnotationProcessor.a(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 10:
                ObjectWriterBaseModule.WriterAnnotationProcessor.i(this.beanInfo, this.annotation, (Method) obj);
                return;
            case 11:
                ObjectWriterBaseModule.WriterAnnotationProcessor.c(this.beanInfo, this.annotation, (Method) obj);
                return;
            default:
                ObjectWriterBaseModule.WriterAnnotationProcessor.g(this.beanInfo, this.annotation, (Method) obj);
                return;
        }
    }
}
