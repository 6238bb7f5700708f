<%@ page contentType="text/html; charset=UTF-8" import="com.evronia.AbsGlobal" %>
<%@ taglib prefix="lang" uri="/WEB-INF/language.tld" %>
<%
	String locale = request.getParameter("locale");
	if(locale != null) AbsGlobal.getLocalization().setUserLocale(request, locale);
%>
<html>
<head>
<title><lang:label key="title"/></title>
<script src="dwr/engine.js"></script>
<script src="dwr/interface/AjVerifyCodeService.js"></script>
<script>
function newCode(){
	AjVerifyCodeService.createVerifyCode(1, 120, 40, function(url){ document.getElementById("code").src = url; });
}
function check(){
	AjVerifyCodeService.verifyCode(document.getElementById("answer").value, function(ok){ document.getElementById("result").innerHTML = ok; if(!ok) newCode(); });
}
</script>
</head>
<body onload="newCode()">
<h1><lang:label key="title"/></h1>
<p><lang:label key="language" locale="en"/>: <a href="?locale=zh_CN">中文</a> | <a href="?locale=en">English</a></p>
<p><img id="code" alt=""/> <a href="javascript:newCode()"><lang:label key="refresh"/></a></p>
<p><input id="answer"/> <button onclick="check()"><lang:label key="verify"/></button> <span id="result"></span></p>
</body>
</html>
