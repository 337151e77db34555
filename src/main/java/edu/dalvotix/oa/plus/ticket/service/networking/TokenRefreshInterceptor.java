/*
 * On a 401 reply, signs in again from cached credentials and retries the call once with the new
 * token. Each call goes through first, and only a 401 enters the block guarded by a static lock,
 * so one refresh runs at a time across all instances. The thread waits up to ten seconds for any
 * listener callback. Then, if the shared helper holds a non-empty access token, it closes the 401
 * response and returns the result of a single retry. Otherwise the 401 response is returned
 * unchanged.
 */
package edu.dalvotix.oa.plus.ticket.service.networking;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenRefreshInterceptor implements Interceptor {
  public static final String TAG = TokenRefreshInterceptor.class.getName();
  /**
   * Static, so every interceptor instance waits on the same lock.
   */
  private static final Object REFRESH_LOCK = new Object();
  private boolean isRefreshing = false;
  private Context context;

  public TokenRefreshInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Response response = chain.proceed(originalRequest);

    if (response.code() == 401) {
      synchronized (REFRESH_LOCK) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        // All five callbacks count the latch down, so success, failure, sign-out or a password
        // challenge each release the waiting thread.
        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
          @Override
          public void signInSuccess(String token) {
            isRefreshing = false;
            countDownLatch.countDown();
          }

          @Override
          public void signInFail(Exception exception) {
            isRefreshing = false;
            countDownLatch.countDown();
          }

          @Override
          public void signOutSuccess() {
            isRefreshing = false;
            countDownLatch.countDown();
          }

          @Override
          public void signOutFail(Exception exception) {
            isRefreshing = false;
            countDownLatch.countDown();
          }

          @Override
          public void needChangePassword(ChallengeContinuation continuation) {
            isRefreshing = false;
            countDownLatch.countDown(); // 释放等待线程
          }
        });
        isRefreshing = true;
        // The latch and listener exist before sign-in starts, so a callback that fires before
        // await is reached still releases it.
        cognitoServiceUtil.signInByCache(context);

        // If the ten seconds run out, await simply returns, and the token check below still runs
        // with whatever token the helper holds at that moment.
        try {
          // 添加超时避免永久阻塞
          countDownLatch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          // Restores the interrupt flag that catching InterruptedException cleared, so code
          // further up can still see it.
          Thread.currentThread().interrupt();
        }

        // The token is copied into Authorization exactly as stored, with no prefix added. The
        // retried response is returned without checking its code, so a second 401 goes straight to
        // the caller.
        if (CoreSharedHelper.getInstance().getAccessToken() != null && !CoreSharedHelper.getInstance().getAccessToken().isEmpty()) {
          // 使用新token建立新请求
          Request newRequest = originalRequest.newBuilder()
                  .header("Authorization", CoreSharedHelper.getInstance().getAccessToken())
                  .build();

          // 關閉原始回應，避免資源洩漏
          response.close();
          // 返回新回应（仅执行一次）
          return chain.proceed(newRequest);
        }
      }
    }

    return response;
  }
}
