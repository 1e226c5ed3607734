/*
 * Sends one SOAP 1.1 request with a fixed user name and password to a fixed endpoint when the
 * search button is pressed, and shows the reply text in a toast. The request is built, sent and
 * read entirely inside the click listener. Any exception along the way is turned into the same
 * network-failure toast.
 */
package com.solmevio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MyWebserviceActivity extends Activity {

	private static String URL = "http://192.168.0.2:8086/mims/services/sourceWs";
	private static final String NAMESPACE = "http://ws.example";
	private static final String METHOD_NAME = "get_Province";
	private static String SOAP_ACTION = NAMESPACE + "/" +METHOD_NAME;
	
	private Button okButton;
	private SoapObject detail;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        okButton = (Button) findViewById(R.id.WeatherSearch);


  
        okButton.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					Log.i("onclick=======>", "onclick");
				//定义SoapObject 对象
				SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
					Log.i("111=======>", "111");
				//向SoapObject中加入参数
				rpc.addProperty("userName", "demo.user");
				rpc.addProperty("passWord", "PASSWORD_PLACEHOLDER");
				//生成http请求对象
				HttpTransportSE ht = new HttpTransportSE(URL);
					Log.i("2222=======>", "2222");
				//打印出请求消息实体
				ht.debug = true;
				//设置好envelope属性
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
					Log.i("3333=======>", "3333");
				envelope.bodyOut = rpc;
					Log.i("4444=======>", "44444");
				// Makes ksoap2 serialize the body in the form .NET web services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(rpc);
					Log.i("5555=======>", "5555");
				//调用
				ht.call(null, envelope);
					Log.i("66666=======>", "6666");
				
				//这是打印结果
				Log.i("log=======>", envelope.getResponse().toString());
				// getResponse returns the reply's body content; it is read twice, once for the log
				// and once for the toast.
				Toast.makeText(MyWebserviceActivity.this, envelope.getResponse().toString(), Toast.LENGTH_LONG).show();
				
				}catch(Exception e){
					// Connection errors, SOAP faults and parse errors all land here and produce
					// the same message.
					e.printStackTrace();
					Toast.makeText(MyWebserviceActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
			}
		});

    }
    
}
