/*
 * Retries an operation that prints each try and succeeds on the third, then computes 6 * 7 through
 * the inherited execute with a one-second limit and prints the result.
 */
import com.dratatix.core.IRetryable;
import com.dratatix.core.Retryer;
import com.dratatix.core.TimeLimitedExecutor;
import java.util.concurrent.TimeUnit;

public class Example extends TimeLimitedExecutor {
    static int attempts;

    public static void main(String[] args) throws Exception {
        new Retryer(new IRetryable() {
            public boolean attempt() {
                System.out.println("attempt " + ++attempts);
                // attempts is static, so main and the anonymous class share one count; tries 1 and
                // 2 return false.
                return attempts == 3;
            }

            public void recover() {
                System.out.println("recover");
            }
        }).perform(5, 100);
        System.out.println("computed: " + new Example().execute(() -> 6 * 7, 1, TimeUnit.SECONDS));
    }
}
